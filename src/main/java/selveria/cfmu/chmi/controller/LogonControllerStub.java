package selveria.cfmu.chmi.controller;

/**
 * A LogonController as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface LogonControllerStub extends LogonController, ControllerStub {
}
