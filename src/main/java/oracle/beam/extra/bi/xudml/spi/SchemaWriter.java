package oracle.beam.extra.bi.xudml.spi;

import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.RefObjectListT;

/**
 * The <code>SchemaWriter</code> aims to generate the schema session.
 */
public interface SchemaWriter {

  /**
   * To write all the objects based on the original repository.
   * 
   * @param adds
   *          the bi objects to be declared
   * 
   * @param rdels
   *          the bi references to be deleted
   * 
   * @param original
   *          the repository, only
   */
  public void write(ObjectListT adds, RefObjectListT rdels,
                    ObjectListT original);

}
