package renvonia.activiti.hepatitis.ambulance;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

//Die vom Form erhaltene Patienten ID wird in einen JSON String gespeichert.
public class ConstructJSON implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		String id = (String) execution.getVariable("patientid");
		String jsonString = "{\"type\": \"list\",\"values\":[{\"type\": \"number\",\"value\": "+id+"}]}"; 

		execution.setVariable("ASE_input", jsonString);
	}

}
