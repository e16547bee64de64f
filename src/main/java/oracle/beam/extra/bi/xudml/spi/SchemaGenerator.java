package oracle.beam.extra.bi.xudml.spi;

import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.Repository;

/**
 * <code>SchemaGenerator</code> is the abstract situation about loading a
 * repository.
 */
public interface SchemaGenerator extends SchemaWriter {

  /**
   * To generate the schema based on the original repository.
   * 
   * @param original
   *          the specified repository
   * @return the repository
   */
  public Repository generate(ObjectListT original);

}
