package oracle.beam.extra.bi.xudml.spi;

/**
 * Thrown when a <code>RepositoryManager</code> fails to read or write a
 * repository.
 */
public class RepositoryException extends Exception {

  public RepositoryException(String message) {
    super(message);
  }

  /**
   * Keeps the lower-level failure as the cause.
   */
  public RepositoryException(String message, Throwable cause) {
    super(message, cause);
  }

}
