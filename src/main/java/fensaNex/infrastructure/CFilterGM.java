package fensaNex.infrastructure;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the equation for a moving average of data. <p>
 * A period of moving average into the buffer vector are saved. After the period length data
 * Are pushed through the memory. Each average is calculated by formula:<p>
 * Previous Average value - (Last buffer value / Period - (New data value / Period))
 * Then the new data value replaces the oldest value in the buffer.
 * 
 * <p>
 * Before using the instance of the {@link CFilterGM} 
 * class the method {@link #init(int) init()} needs to be called first!
 * This method takes one argument: the period of moving average.
 * The normal</br>
 * moving average value can be get by the method {@link #getM_val() getM_val()}. 
 */

public class CFilterGM {
        /**
         * m_input holds the running sum of the window and m_val holds that sum divided by m_order.
         */
        private double m_input;
        private double m_val;
        private List<Double> m_buffer = new ArrayList<Double>(5);
        private int m_order;
        private int m_pivot;
        private int m_counts;
        
        public CFilterGM()
        {
            m_buffer.add(0.0);
            m_order = -1;
        }

        public void init(int order)
        {   
                // The buffer is rebuilt only when the order grows. A smaller order reuses the
                // larger list, and only its first order entries are used.
                if(order > m_order)
                {
                    m_buffer = new ArrayList<Double>(5);
                    m_buffer.add(0.0);
                }
                m_order = order;
                m_pivot = 0;
                m_counts = 0;
                m_input = 0;
                m_val = 0;

                ArrayList<Double> temp0 = new ArrayList<Double>();
                temp0.add(0.0);
                
                // Only a fresh one-element buffer is padded out to order entries. A reused buffer
                // keeps its size.
                if(m_buffer.equals(temp0))
                {
                    for(int i = 0; i < m_order - 1; i++)
                    {
                        m_buffer.add(0.0);
                    }
                }
         }

        //----------------------------------------------------------------------
        public double putNewValue(double val)
        {       
                // The first value fills the whole window, so the average starts at that value
                // instead of ramping up from zero. For order 3, inputs 3, 6, 9 give 3, 4, 5.
                if(m_counts == 0)
                {
                        m_pivot = 0;
                        for(int i = 0; i < m_order; i++)
                        {
                            m_buffer.set(i, val);
                        }
                        m_val = val;
                        m_input = m_val * m_order;
                }          
                else
                {    
                        // The oldest value, at m_pivot, is swapped out of the sum, so each update
                        // costs the same whatever the order.
                        m_input += (val - m_buffer.get(m_pivot));
                        m_val = m_input / m_order;
                        m_buffer.set(m_pivot++, val);
                        
                        if(m_pivot == m_order)
                        {
                            m_pivot = 0;
                        }
                }          
                m_counts++;
                return m_val;
        }

        public double getM_input() {
            return m_input;
        }

        public double getM_val() {
            return m_val;
        }

        /**
         * The live list is returned, so changes made by a caller affect later averages.
         */
        public List<Double> getM_buffer() {
            return m_buffer;
        }

        public int getM_order() {
            return m_order;
        }

        public int getM_pivot() {
            return m_pivot;
        }

        public int getM_counts() {
            return m_counts;
        }
        
}
