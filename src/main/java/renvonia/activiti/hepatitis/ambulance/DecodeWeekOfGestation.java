/*
 * Reads the value field from the JSON in weekResponse and stores it as the week variable, keeping
 * the type org.json parsed it as.
 */
package renvonia.activiti.hepatitis.ambulance;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.json.JSONObject;

public class DecodeWeekOfGestation implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		String weekResponse = (String) execution.getVariable("weekResponse");
		JSONObject json = new JSONObject(weekResponse);
		
		execution.setVariable("week", json.get("value"));
		
	}

}
