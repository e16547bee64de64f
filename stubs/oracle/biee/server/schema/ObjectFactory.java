// Stand-in for the repository schema binding classes, which no registry serves: called members only.
package oracle.biee.server.schema;

/**
 * Creates the schema objects.
 */
public class ObjectFactory {

  public Repository createRepository() {
    return new Repository();
  }

  public ObjectListT createObjectListT() {
    return new ObjectListT();
  }

  public Repository.DELETE createRepositoryDELETE() {
    return new Repository.DELETE();
  }

  public RefObjectListT createRefObjectListT() {
    return new RefObjectListT();
  }

  public RefT createRefT() {
    return new RefT();
  }
}
