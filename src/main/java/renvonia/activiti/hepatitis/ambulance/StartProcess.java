/*
 * Runs the hepatitis ambulance process once from the command line: each "name=value" argument
 * becomes a start variable, the BPMN definition is deployed and one instance started, then its
 * historic variables are printed sorted by name, followed by each attachment's name, type and byte
 * size. The default engine is destroyed in the finally block even if start or printing fails.
 */
package renvonia.activiti.hepatitis.ambulance;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Attachment;

public class StartProcess {

	public static void main(String[] args) throws Exception {
		Map<String, Object> variables = new HashMap<>();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			// Limit 2 keeps any later '=' inside the value, so "a=b=c" gives name "a" and value
			// "b=c". An argument with no '=' has no pair[1] and throws.
			variables.put(pair[0], pair[1]);
		}
		ProcessEngine processEngine = ProcessEngines.getDefaultProcessEngine();
		try {
			String id = start(processEngine, variables);
			variables(processEngine, id).forEach((name, value) -> System.out.println(name + " = " + value));
			TaskService taskService = processEngine.getTaskService();
			for (Attachment attachment : taskService.getProcessInstanceAttachments(id)) {
				int size = taskService.getAttachmentContent(attachment.getId()).readAllBytes().length;
				System.out.println(attachment.getName() + " (" + attachment.getType() + ", " + size + " bytes)");
			}
		} finally {
			ProcessEngines.destroy();
		}
	}

	static String start(ProcessEngine processEngine, Map<String, Object> variables) {
		// Deploys again on every call, and starting by key then uses the latest deployed version.
		processEngine.getRepositoryService().createDeployment().addClasspathResource("hepatitis_ambulance.bpmn20.xml").deploy();
		return processEngine.getRuntimeService().startProcessInstanceByKey("hepatitisAmbulance", variables).getId();
	}

	static Map<String, Object> variables(ProcessEngine processEngine, String processInstanceId) {
		// TreeMap orders output by variable name. Values come from history, so they remain
		// readable after the instance has already ended.
		Map<String, Object> variables = new TreeMap<>();
		processEngine.getHistoryService().createHistoricVariableInstanceQuery().processInstanceId(processInstanceId).list()
				.forEach(variable -> variables.put(variable.getVariableName(), variable.getValue()));
		return variables;
	}
}
