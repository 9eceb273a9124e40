package renvonia.activiti.hepatitis.ambulance;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.json.JSONObject;

//Die vom Form erhaltene Patienten ID wird in einen JSON String gespeichert.
public class ConstructJSON implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		String id = (String) execution.getVariable("patientid");
		// quote() makes the value a JSON string: id 42 gives "value": "42", and a missing id gives
		// "null".
		String jsonString = "{\"type\": \"list\",\"values\":[{\"type\": \"number\",\"value\": "+JSONObject.quote(String.valueOf(id))+"}]}"; 

		execution.setVariable("ASE_input", jsonString);
	}

}
