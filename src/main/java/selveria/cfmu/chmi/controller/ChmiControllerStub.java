package selveria.cfmu.chmi.controller;

/**
 * A ChmiController as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface ChmiControllerStub extends ChmiController, ControllerStub {
}
