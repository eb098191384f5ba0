package fensaNex.infrastructure;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import jxl.Cell;
import jxl.CellType;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Reads one sheet of an Excel workbook through jxl. Tree traits lie between the "values" and
 * "/values" marker cells, and species names between "def" and "/def".
 */
public class ExcelFile {
    
	private Sheet sheet;			// the excel sheet that is read
	
	/**
	 * This constructor opens the Excel file and linked the sheet to the class.
	 * @param fileName	A string which describes the path and the name of the Excel file.
	 * @param sheetNumber	An integer which declares the active sheet.
	 */
	public ExcelFile(String fileName, int sheetNumber){
		
		File excelFile = new File(fileName);
		Workbook workbook;
		
		// Both jxl read failures are rethrown unchecked, with the file name in the message.
		try {
			workbook = Workbook.getWorkbook(excelFile);
			this.sheet = workbook.getSheet(sheetNumber);
		}
		catch (BiffException e) {
			throw new IllegalArgumentException("The Excel file " + fileName + " could not be read", e);
		}
		catch (IOException e) {
			throw new IllegalArgumentException("The Excel file " + fileName + " could not be read", e);
		}
	}
	
	/**
	 * Returns a String from the Excel sheet at the cell column and row. If the cell is empty, an error is printed.
	 * @param column	An Integer column of the sheet.
	 * @param row	An Integer row of the sheet.
	 * @return	A String which is contained in the cell.
	 */
	public String getString(Integer column, Integer row){
		
		String text = "";
		// getCell is called outside the try, so any exception it raises reaches the caller.
		Cell cell	= sheet.getCell(column, row);

		try {
			// An empty cell yields "" and a printed message, not an exception.
			if(! cell.getType().equals(CellType.EMPTY)){
			text 	= cell.getContents();
			}
			else {
				System.out.println("[Error] Cell (" 
									+ column.toString() 
									+ "," 
									+ row.toString() 
									+ ") is Empty. String excepted.");
			}
		} catch (Exception e) {
			System.out.println(e);
		}

		return text;
	}
	
	/**
	 * Returns an Integer from the Excel sheet at the cell column and row. If it is not a Integer, this gives an error!
	 * @param column	An Integer column of the sheet.
	 * @param row	An Integer row of the Excel sheet.
	 * @return	An Integer number declared in the cell.
	 */
	public int getInteger(int column, int row){
		
		int number 	= 0;
		String text = "";

		// Unlike the other getters, this one throws on a non-integer cell. For example, the text
		// "3.5" fails parseInt.
		try {
			text 	 = sheet.getCell(column, row).getContents();
			number = Integer.parseInt(text);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cell (" + column + "," + row + ") holds no Integer but " + text, e);
		}
		return number;
	}
	
	/**
	 * Returns an Double from the Excel sheet at the cell column and row. If it is not a number, -999.9 is returned.
	 * @param column	An Integer column of the sheet.
	 * @param row	An Integer row of the Excel sheet.
	 * @return	An Double number declared in the cell.
	 */
	public double getDouble(int column, int row){
		
		// -999.9 is returned for any non-NUMBER cell, including an empty one, so callers must test
		// for it.
		double res = -999.9;
		Cell cell	= sheet.getCell(column, row);
		
		try {
			if(cell.getType() == CellType.NUMBER){
				NumberCell nc = (NumberCell)cell;
				res = nc.getValue();
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return res;
	}
	
	/**
	 * @return The number of used columns in the sheet of a Workbook
	 */
	public int getColumnCount(){
		int number 	= 0;
		try {
			number = sheet.getColumns();
		} catch (Exception e) {
			System.out.println(e);
		}
		return number;
	}
	
	/**
	 * @return The number of used rows in the sheet of a Workbook
	 */
	public int getRowCount(){
		int number 	= 0;
		try {
			number = sheet.getRows();
		} catch (Exception e) {
			System.out.println(e);
		}
		return number;
	}
	
	/**
	 * Returns the row number of a specific string (identifier).
	 * @param text	A String which is contained in the cell which is used for identification.
	 * @return	An Integer value which is optained from the row number.
	 */
	public int getRowOf(String text){
		
		return sheet.findCell(text).getRow();
	}	
	
	/**
	 * Reads the traits of all species rows between the "values" and "/values" markers.
	 * @return	A hash map from the row index to the traits of that species.
	 */
	public HashMap<Integer, HashMap> getTreeTraits(){
		
		HashMap<Integer, HashMap> traits = new HashMap<Integer, HashMap>();

		// Data rows start two below "values", with a header row in between, and end before
		// "/values". Markers at rows 10 and 15 give 3 data rows, 12 to 14.
		int dist = getRowOf("/values") - getRowOf("values") - 2;
		
		try {
			for(int r = 0; r < dist; r++){
				// Keys are 0-based offsets from the first data row, not sheet row numbers.
				traits.put(r, getTree(r));
			}
		}
		catch (Exception e) {
			System.out.println(e);
		}
		return traits;
	}
	
	/**
	 * For each species (identifier) its traits were read. Then they were stored in a hash map together with the given 
	 * identifier.
	 * @param i	This gives an integer number which is the row in the Excel sheet.
	 * @return	Returns a hash of one species.
	 */
	public HashMap<String, Double> getTree(int i){
				
		HashMap<String, Double> tree = new HashMap<String, Double>();
		double cellContent = 0;
		NumberCell nc;
		
		int ti = i + getRowOf("values") + 2;
		for(int c = 0; c < sheet.getColumns(); c++){
			
		    try{
		    	nc = (NumberCell)sheet.getCell(c, ti);
		    	cellContent = nc.getValue();
		    }
		    catch(Exception e){
		    	// Non-numeric cells in columns 9 and 11 are expected and pass without a message.
		    	if(!(c==9 || c==11)){
		    		System.out.println("Cell Content [" + c + "|" + ti + "] is not a NUMBER but " + sheet.getCell(c, ti) + ". Your ExcelFile may be corrupted.");
		    		System.out.println(e);
		    		try{
		    			// columns 7 and 8 fall back to the value two columns to the left
		    			if((c==7 || c==8)){
		    				System.out.println("Trying to repair...");
		    				nc = (NumberCell)sheet.getCell(c-2, ti);
		    		    	cellContent = nc.getValue();
		    			}
		    		}
		    		catch(Exception e1){
		    			System.out.println("Cell Content [" + (c-2) + "|" + ti + "] is not a NUMBER but " + sheet.getCell(c-2, ti) + ". Your ExcelFile may be corrupted.");
			    		System.out.println(e1);
			    		System.out.println("Repair failed.");
		    		}
		    		System.out.println("");
		    	}
		    }
			// Keys are the header texts in the row below "values". If a header repeats, only its
			// last column is kept.
			tree.put(sheet.getCell(c, getRowOf("values") + 1).getContents(), cellContent);
		}
		return tree;
	}
	
	public HashMap<Double, String> getSpeciesNames(){
		HashMap<Double, String> specNames = new HashMap<Double, String>();
		
		// Column 0 must parse as a double, or a NumberFormatException ends the read.
		for(int i = getRowOf("def") + 1; i < getRowOf("/def"); i++){
			specNames.put(Double.parseDouble(sheet.getCell(0, i).getContents()), sheet.getCell(1, i).getContents());
		}
		
		return specNames;
	}
}
