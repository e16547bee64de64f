// Stand-in for the repository schema binding classes, which no registry serves: called members only.
package oracle.biee.server.schema;

/**
 * A repository change document: the objects to declare and the references to delete.
 */
public class Repository {

  protected ObjectListT declare;
  protected Repository.DELETE delete;

  public ObjectListT getDECLARE() {
    return declare;
  }

  public void setDECLARE(ObjectListT value) {
    this.declare = value;
  }

  public Repository.DELETE getDELETE() {
    return delete;
  }

  public void setDELETE(Repository.DELETE value) {
    this.delete = value;
  }

  /**
   * The DELETE section.
   */
  public static class DELETE {

    protected RefObjectListT deleteObjects;

    public RefObjectListT getDeleteObjects() {
      return deleteObjects;
    }

    public void setDeleteObjects(RefObjectListT value) {
      this.deleteObjects = value;
    }
  }
}
