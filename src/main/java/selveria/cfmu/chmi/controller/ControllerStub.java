package selveria.cfmu.chmi.controller;

/**
 * A Controller as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface ControllerStub extends Controller, TaskStatusListenerStub {
}
