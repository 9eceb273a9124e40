/*
 * Stores a different bundled PDF on the current process instance as an internal lab test order,
 * using the default process engine's task service.
 */
package renvonia.activiti.hepatitis.ambulance;

import java.io.InputStream;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.TaskService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class AttachVirology implements JavaDelegate {

	@Override
	public void execute(DelegateExecution execution) throws Exception {
		ProcessEngine processEngine = ProcessEngines.getDefaultProcessEngine();
		
		TaskService taskService = processEngine.getTaskService();
		InputStream stream = AttachVirology.class.getResourceAsStream("/Klinische_Abteilung_fuer_klinische_Virologie.pdf");
		// try-with-resources closes the classpath stream after the attachment is written, or if
		// createAttachment throws.
		try (stream) {
			taskService.createAttachment("pdf", null, execution.getProcessInstanceId(), "Lab test order intern", "", stream);
		}
	}

}
