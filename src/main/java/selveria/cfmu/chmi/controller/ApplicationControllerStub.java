package selveria.cfmu.chmi.controller;

/**
 * An ApplicationController as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface ApplicationControllerStub extends ApplicationController, ControllerStub {
}
