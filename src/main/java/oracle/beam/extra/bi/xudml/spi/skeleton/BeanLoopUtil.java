/*
 * Walks an object's fields by reflection and hands each name and value to a callback. loopInBean
 * asks a BeanVisitor for an iterator of FieldValue pairs and feeds them to a FieldValueActor until
 * the fields run out or the actor returns false. The default visitor reads every declared field of
 * the runtime class and of its superclasses.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

class BeanLoopUtil {

  public static class FieldValue {
    private String name;
    private Object value;

    public FieldValue(String name, Object value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public Object getValue() {
      return value;
    }

  }

  private static class BeanVisitorReflectOnField implements BeanVisitor {

    @Override
    public Iterator<FieldValue> visit(Object obj) {
      return new IteratorOnBeanField(obj);
    }

  }

  private static class IteratorOnBeanField implements Iterator<FieldValue> {

    private Object bean;
    private Iterator<Field> fields;

    public IteratorOnBeanField(Object bean) {
      this.bean = bean;

    }

    @Override
    public boolean hasNext() {
      // The field list is built lazily on the first hasNext or next call, so constructing the
      // iterator does no reflection.
      initOnce();

      return fields.hasNext();
    }

    @Override
    public FieldValue next() {
      if (!hasNext())
        throw new NoSuchElementException();

      Field field = fields.next();

      try {
        // A reflective failure while reading the value is rethrown unchecked, which also ends the
        // loop in loopInBean.
        return new FieldValue(field.getName(), field.get(bean));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    private void initOnce() {
      if (fields != null)
        return;

      List<Field> fs = new ArrayList<Field>();
      Class<?> c = bean.getClass();
      // Subclass fields come first, then those of each superclass up to but not including Object;
      // setAccessible lets private fields be read.
      while (c != Object.class) {
        for (Field f : c.getDeclaredFields()) {
          f.setAccessible(true);
          fs.add(f);
        }
        c = c.getSuperclass();
      }

      fields = fs.iterator();
    }

  }

  public interface FieldValueActor {
    public boolean deal(String name, Object value);
  }

  public static interface BeanVisitor {

    public Iterator<FieldValue> visit(Object bean);

  }

  public static void loopInBean(Object obj, FieldValueActor actor) {
    loopInBean0(obj, actor, new BeanVisitorReflectOnField());
  }

  public static void loopInBean(Object obj, FieldValueActor actor,
                                BeanVisitor looper) {
    loopInBean0(obj, actor, looper);
  }

  private static void loopInBean0(Object obj, FieldValueActor actor,
                                  BeanVisitor looper) {
    Iterator<FieldValue> vs = looper.visit(obj);
    while (vs.hasNext()) {
      FieldValue v = vs.next();
      // An actor returns false to stop early, as the emptiness check does at the first non-empty
      // collection.
      if (!actor.deal(v.getName(), v.getValue()))
        break;
    }
  }

}
