package selveria.cfmu.chmi.controller;

/**
 * A UIController as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface UIControllerStub extends UIController, ControllerStub {
}
