package no.garrotro.app.view_tool;

/**
 * Used when activity need listen another activity to handle some events
 */
public interface OnActionListener {
	
	/**
	 * Put action code and n a string, that would be handled in external activity  
	 * 
	 * @param actionCode
	 * @param actionText
	 */
	public void onAction(int actionCode, String actionText);

}
