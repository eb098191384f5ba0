package fensaNex.infrastructure;

/** The position of a plant or of one of its components in the model's space. */
public class Navigation {

	private double xPos;
	private double yPos;
	private double zPos;

	public Navigation(double x, double y, double z) {
		this.xPos = x;
		this.yPos = y;
		this.zPos = z;
	}

	public double getXPos() {
		return xPos;
	}

	public void setXPos(double xPos) {
		this.xPos = xPos;
	}

	public double getYPos() {
		return yPos;
	}

	public void setYPos(double yPos) {
		this.yPos = yPos;
	}

	public double getZPos() {
		return zPos;
	}

	public void setZPos(double zPos) {
		this.zPos = zPos;
	}

	/** @return the position as {x, y, z} */
	public double[] getPosition() {
		// A new array is returned on each call; changing it does not move the position.
		return new double[] { xPos, yPos, zPos };
	}
}
