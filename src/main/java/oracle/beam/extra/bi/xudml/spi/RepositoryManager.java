/*
 * Reads and writes a whole Repository; both calls may throw RepositoryException.
 */
package oracle.beam.extra.bi.xudml.spi;

import oracle.biee.server.schema.Repository;

public interface RepositoryManager {

  public Repository read() throws RepositoryException;

  public void write(Repository rep) throws RepositoryException;

}
