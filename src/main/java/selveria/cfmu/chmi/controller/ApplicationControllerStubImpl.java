/*
 * Wraps an ApplicationController delegate as an ApplicationControllerStub by passing it unchanged
 * to ControllerStubImpl.
 */
package selveria.cfmu.chmi.controller;

public class ApplicationControllerStubImpl<DELEGATE extends ApplicationController> extends ControllerStubImpl<DELEGATE> implements ApplicationControllerStub {

  public ApplicationControllerStubImpl(DELEGATE delegate) {
    super(delegate);
  }
}
