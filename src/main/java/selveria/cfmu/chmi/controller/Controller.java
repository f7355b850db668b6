package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.ControllerState;
import selveria.cfmu.chmi.model.IProcedureStatusListener;
import selveria.cfmu.chmi.model.MessageLevel;
import selveria.cfmu.chmi.model.ProcedureStatus;
import selveria.cfmu.chmi.model.PromptChoices;
import selveria.cfmu.chmi.model.PromptOptions;

/**
 * A controller: it is started and shut down, follows data-release changes, shows messages and
 * reports its state and name. The library's caller implements it and hands it to a stub.
 */
public interface Controller extends TaskStatusListener {

  /** Starts the controller, reporting its progress to the listener. */
  void start(IProcedureStatusListener _listener);

  /** Tells the controller the status of the start procedure. */
  void notifyStartProcedureStatus(ProcedureStatus _status);

  /** Prepares the controller for shutdown, reporting its progress to the listener. */
  void prepareShutdown(IProcedureStatusListener _listener);

  /** Tells the controller the status of the shutdown. */
  void notifyShutdownStatus(ProcedureStatus _status);

  /** Shuts the controller down. */
  void shutdown();

  /** Prepares the change from the current to the next data release. */
  void prepareDRChange(ChmiDataRelease _currentDr, ChmiDataRelease _nextDr, IProcedureStatusListener _listener);

  /** Tells the controller the status of the data-release change preparation. */
  void notifyDRChangePreparationStatus(ProcedureStatus _status);

  /** The data release has changed from the previous to the new one. */
  void dataReleaseChanged(ChmiDataRelease _previousDr, ChmiDataRelease _newDr);

  /** Shows a message with options and returns the user's choices. */
  PromptChoices notifyMessage(MessageLevel _level, String _title, String _primaryText, String _secondaryText, PromptOptions _options);

  /** Shows a message. */
  void showMessage(String _message);

  /** @return the controller's state */
  ControllerState getState();

  /** @return the controller's name */
  String getName();
}
