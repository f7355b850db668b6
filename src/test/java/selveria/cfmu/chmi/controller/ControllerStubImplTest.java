/*
 * Drives the plain Controller stub, and the TaskStatusListener, ApplicationController and
 * UIController stubs, through their methods. Each test checks that every call reaches a recording
 * delegate on the event dispatch thread with its arguments, and that return values come back
 * unchanged. Each test makes its calls first, then replays them through Recorder.expect in the
 * same order and ends with expectNoMore so no stray call goes unnoticed.
 */
package selveria.cfmu.chmi.controller;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.ControllerState;
import selveria.cfmu.chmi.model.IProcedureStatusListener;
import selveria.cfmu.chmi.model.MessageLevel;
import selveria.cfmu.chmi.model.ProcedureStatus;
import selveria.cfmu.chmi.model.PromptChoices;
import selveria.cfmu.chmi.model.PromptOptions;
import selveria.cfmu.chmi.model.TaskStatus;

public class ControllerStubImplTest {

  /**
   * JUnit creates a new instance for each test method, so every test starts with an empty recorder
   * and a fresh stub.
   */
  private final Recorder recorder = new Recorder();
  private final ControllerStub stub = new ControllerStubImpl<>(recorder.delegate(Controller.class));

  @Test
  public void lifecycleReachesTheDelegate() {
    // IProcedureStatusListener declares no methods, so an empty anonymous class is enough to serve
    // as a distinct listener.
    IProcedureStatusListener listener = new IProcedureStatusListener() { };
    ProcedureStatus started = new ProcedureStatus();
    ProcedureStatus shutDown = new ProcedureStatus();
    stub.start(listener);
    stub.notifyStartProcedureStatus(started);
    stub.prepareShutdown(listener);
    stub.notifyShutdownStatus(shutDown);
    stub.shutdown();
    recorder.expect("start", listener);
    recorder.expect("notifyStartProcedureStatus", started);
    recorder.expect("prepareShutdown", listener);
    recorder.expect("notifyShutdownStatus", shutDown);
    recorder.expect("shutdown");
    recorder.expectNoMore();
  }

  @Test
  public void dataReleaseChangeReachesTheDelegate() {
    ChmiDataRelease current = new ChmiDataRelease();
    ChmiDataRelease next = new ChmiDataRelease();
    IProcedureStatusListener listener = new IProcedureStatusListener() { };
    ProcedureStatus status = new ProcedureStatus();
    stub.prepareDRChange(current, next, listener);
    stub.notifyDRChangePreparationStatus(status);
    stub.dataReleaseChanged(current, next);
    recorder.expect("prepareDRChange", current, next, listener);
    recorder.expect("notifyDRChangePreparationStatus", status);
    recorder.expect("dataReleaseChanged", current, next);
    recorder.expectNoMore();
  }

  @Test
  public void messagesReachTheDelegateAndTheChoicesComeBack() {
    MessageLevel level = new MessageLevel();
    PromptOptions options = new PromptOptions();
    PromptChoices choices = new PromptChoices();
    recorder.answers.put("notifyMessage", choices);
    // The stub has to return the delegate's own PromptChoices object; the four other arguments are
    // checked afterwards in the same order.
    assertSame(choices, stub.notifyMessage(level, "Title", "Primary", "Secondary", options));
    stub.showMessage("Saved");
    recorder.expect("notifyMessage", level, "Title", "Primary", "Secondary", options);
    recorder.expect("showMessage", "Saved");
    recorder.expectNoMore();
  }

  @Test
  public void queriesReturnTheDelegatesValues() {
    ControllerState state = new ControllerState();
    recorder.answers.put("getState", state);
    recorder.answers.put("getName", "flight plans");
    assertSame(state, stub.getState());
    // A string answer passes through the same way; assertSame holds only if the stub returns the
    // delegate's reference.
    assertSame("flight plans", stub.getName());
    recorder.expect("getState");
    recorder.expect("getName");
    recorder.expectNoMore();
  }

  @Test
  public void taskStatusReachesTheListener() {
    TaskStatus status = new TaskStatus();
    // This test and the next two reuse the field recorder; the field stub is never called in them,
    // so only their own calls are recorded.
    TaskStatusListenerStub listenerStub = new TaskStatusListenerStubImpl<>(recorder.delegate(TaskStatusListener.class));
    // The proxy records the long id as a boxed Long, and the expected 42L boxes the same way, so
    // assertArrayEquals matches them by equals.
    listenerStub.taskStatusChanged(42L, status, "half done");
    recorder.expect("taskStatusChanged", 42L, status, "half done");
    recorder.expectNoMore();
  }

  @Test
  public void applicationControllerStubServesAsAPlainController() {
    // Held as a plain Controller, showing the application stub serves callers that know only the
    // base interface.
    Controller controller = new ApplicationControllerStubImpl<>(recorder.delegate(ApplicationController.class));
    recorder.answers.put("getName", "application");
    assertSame("application", controller.getName());
    controller.shutdown();
    recorder.expect("getName");
    recorder.expect("shutdown");
    recorder.expectNoMore();
  }

  @Test
  public void printingStatusReachesTheUIController() {
    ProcedureStatus status = new ProcedureStatus();
    UIControllerStub uiStub = new UIControllerStubImpl<>(recorder.delegate(UIController.class));
    uiStub.notifyPrintingStatus(status);
    recorder.expect("notifyPrintingStatus", status);
    recorder.expectNoMore();
  }
}
