/*
 * Checks the process end to end on the default engine through StartProcess's start and variables
 * helpers. Each test starts a fresh instance with patient id 42 and typed JSON-style responses,
 * then asserts on historic variables, on the two PDF attachments, or on a failure during start.
 */
package renvonia.activiti.hepatitis.ambulance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Attachment;
import org.json.JSONException;
import org.junit.Test;

public class HepatitisAmbulanceTest {

	/**
	 * WEEK is a number response of 24; NULL_TYPE is a response typed null with no value.
	 */
	private static final String WEEK = "{\"type\":\"number\",\"value\":24}";
	private static final String NULL_TYPE = "{\"type\":\"null\"}";
	/**
	 * Not destroyed here, and each start deploys again, so instances from all tests share one
	 * engine.
	 */
	private final ProcessEngine processEngine = ProcessEngines.getDefaultProcessEngine();

	private String start(String weekResponse, String resultbreastfeeding) {
		return StartProcess.start(processEngine,
				Map.of("patientid", "42", "weekResponse", weekResponse, "resultbreastfeeding", resultbreastfeeding));
	}

	/**
	 * Always uses WEEK, so only the breastfeeding response varies between runs.
	 */
	private Map<String, Object> run(String resultbreastfeeding) {
		return StartProcess.variables(processEngine, start(WEEK, resultbreastfeeding));
	}

	@Test
	public void patientIdBecomesASEInput() {
		assertEquals("{\"type\": \"list\",\"values\":[{\"type\": \"number\",\"value\": 42}]}", run(NULL_TYPE).get("ASE_input"));
	}

	@Test
	public void weekResponseBecomesWeek() {
		assertEquals(24, run(NULL_TYPE).get("week"));
	}

	@Test
	public void breastfeedRecommendation() {
		assertEquals("Do not breastfeed or wean from breastfeeding", run(NULL_TYPE).get("resultbreastfeeding"));
		// A string response is passed through as its own value, while the null response yields the
		// do-not-breastfeed text.
		assertEquals("Breastfeed", run("{\"type\":\"string\",\"value\":\"Breastfeed\"}").get("resultbreastfeeding"));
	}

	@Test
	public void labTestOrdersAreAttached() throws Exception {
		TaskService taskService = processEngine.getTaskService();
		List<Attachment> attachments = taskService.getProcessInstanceAttachments(start(WEEK, NULL_TYPE));
		// Maps each attachment name to the classpath PDF its content must equal byte for byte; an
		// unexpected name finds no resource.
		Map<String, String> resources = Map.of("Lab test order intern", "/Klinische_Abteilung_fuer_klinische_Virologie.pdf",
				"Lab test order extern", "/Anforderungen_von_Laboruntersuchunge_in_der_Schwangerschaft.pdf");
		assertEquals(2, attachments.size());
		for (Attachment attachment : attachments) {
			assertEquals("pdf", attachment.getType());
			assertArrayEquals(getClass().getResourceAsStream(resources.get(attachment.getName())).readAllBytes(),
					taskService.getAttachmentContent(attachment.getId()).readAllBytes());
		}
	}

	/**
	 * A number response lacking "value" makes start itself throw JSONException.
	 */
	@Test(expected = JSONException.class)
	public void weekResponseWithoutValueFails() {
		start("{\"type\":\"number\"}", NULL_TYPE);
	}
}
