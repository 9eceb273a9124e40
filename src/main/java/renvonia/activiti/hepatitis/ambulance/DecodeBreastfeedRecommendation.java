/*
 * Turns the JSON reply held in resultbreastfeeding into a plain recommendation string and writes
 * it back over the same variable.
 */
package renvonia.activiti.hepatitis.ambulance;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.json.JSONObject;

public class DecodeBreastfeedRecommendation implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		String resultbreastfeeding = (String) execution.getVariable("resultbreastfeeding");
		String recommendation = null;
		JSONObject json = new JSONObject(resultbreastfeeding);
		String type = json.getString("type");
		// A type of "null" gets the fixed advice not to breastfeed, and any other type must carry
		// a string value.
		if (type.equals("null")) {
			recommendation = "Do not breastfeed or wean from breastfeeding";
		}
		else {
			recommendation = (String) json.get("value");
		}
		execution.setVariable("resultbreastfeeding", recommendation);
		
	}

}
