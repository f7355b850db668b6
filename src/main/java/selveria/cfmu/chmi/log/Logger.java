package selveria.cfmu.chmi.log;

import java.util.logging.Level;

/**
 * Writes the stubs' trace lines and failures to the java.util.logging logger
 * "selveria.cfmu.chmi": traces at FINEST, failures at SEVERE with their throwable.
 */
public class Logger {

  private final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("selveria.cfmu.chmi");

  /**
   * Logs a trace line at FINEST.
   * @param _message the line, for example "enter " and a method's signature
   */
  public void trace(String _message) {
    logger.finest(_message);
  }

  /**
   * Logs a failure at SEVERE, with the throwable attached.
   * @param _message the signature of the call that failed
   * @param _throwable what the call threw
   */
  public void log(String _message, Throwable _throwable) {
    logger.log(Level.SEVERE, _message, _throwable);
  }
}
