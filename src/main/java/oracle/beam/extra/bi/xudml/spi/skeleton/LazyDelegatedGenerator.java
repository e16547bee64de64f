/*
 * Schema generator that waits for the first write call before creating the generator it hands
 * writes to.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import oracle.beam.extra.bi.xudml.spi.SchemaGenerator;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.RefObjectListT;

public abstract class LazyDelegatedGenerator extends AbstractSchemaGenerator {

	private SchemaGenerator inner;

	/**
	 * To initialize the <tt>inner</tt> when the first time to be invoked.
	 */
	protected abstract SchemaGenerator buildGenerator();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(ObjectListT adds, RefObjectListT dels,
										ObjectListT original) {
		// buildGenerator runs only while inner is null; once it returns a generator, later writes
		// reuse it, and a null result throws.
		if (inner == null) {
			inner = buildGenerator();
			if (inner == null)
				throw new RuntimeException("Cannot initialize the build the deletated generator, please check it.");
		}

		inner.write(adds, dels, original);
	}

}
