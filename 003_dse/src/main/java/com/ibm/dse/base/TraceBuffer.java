package com.ibm.dse.base;

/**
 * Class that implements a FIFO to access the different traces form the Trace class
 * Is the buffer between the Trace class and the TracesWindow, we can not use the 
 * dataStructure OrderedList, because Trace are orders for Time, for the same caregory
 * in the OrderedList class has not effect. 
 * @see Trace class
 * @see TracesWindow class
 */
public class TraceBuffer{
	/**
	* Class Vector for storing Wrapping classes of Trace Lines.
	*/
	public java.util.Vector vec;
	/**
   * Number of lines that can to be store in the vector, (the buffer size)
	 */
	public int lines;
	
	/** 
	 * Constructor with size parameter of vector buffer.
	 * @param LinesCalculed int-> initial capacity of the vector buffer.
	 */
	public TraceBuffer(int LinesCalculed)	{ 
		// The argument only sizes the initial capacity. The blocking limit is read separately and
		// defaults to 300, while the capacity default is 250.
		vec=new Vector(LinesCalculed);
		try{
		lines=Integer.parseInt((String)Settings.getSettings().getValueAt("traces.linesOfBuffer"));
		}
		catch(Exception e){
			lines=300;
		}
	} 
	/**
	 * Returns the number of elements in the vector buffer.
	 * @return int elements.
	 */
	public int elementsCount() {
		return vec.size();
	}
/**
 * pop hte next TraceLine object 
 * @return obj TraceLine -> First element in vector buffer.
 */
public TraceLine pop() { 
	//Obtain the first element in the buffer
	TraceLine obj = (TraceLine)vec.firstElement();
	// then remove from the buffer	
	vec.removeElement(obj);
	return obj;
} 
/**
 * push the information into the buffer, waiting while the buffer is full. 
 * @param obj TraceLine --> Information of trace to put in buffer vector.
 */
public void push(TraceLine obj) { 
	// The producer sleeps in 300 ms steps until the consumer makes room. Because traceSync holds
	// the Trace class lock, other traceSync callers wait too.
	while(elementsCount() >= lines) {
		try{
			Thread thrd=Thread.currentThread();
			thrd.sleep(300);
			}
		catch(Exception e){}
	}
	vec.addElement(obj);
}
}
