/*
 * Attaches a bundled classpath PDF to the running process instance as an external lab test order,
 * using the default process engine's task service.
 */
package renvonia.activiti.hepatitis.ambulance;

import java.io.InputStream;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.TaskService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class AttachRequirements implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		ProcessEngine processEngine = ProcessEngines.getDefaultProcessEngine();
		
		TaskService taskService = processEngine.getTaskService();
		InputStream stream = AttachRequirements.class.getResourceAsStream("/Anforderungen_von_Laboruntersuchunge_in_der_Schwangerschaft.pdf");
		try (stream) {
			// The task id is null, so the attachment belongs to the process instance, and the
			// stream is closed once this call ends.
			taskService.createAttachment("pdf", null, execution.getProcessInstanceId(), "Lab test order extern", "", stream);
		}
	}

}
