/*
 * Hands out sequential ids and holds one selected chunk file; select must succeed before write,
 * which stores bytes at that chunk's offset.
 */
package app.reflect;

public class EntryHandle {

	public boolean dirty = false;
	public long counter = 0;

	public long nextId() {

		// Post-increment, so the first call returns 0 and the next returns 1.
		long returnValue = counter;
		counter++;
		return returnValue;

	}

	public void reset() {

		dirty = true;
		counter = 0;

	}

	public void write(byte[] data) {

		file.store.put(ChunkFile.offsetOf(file.chunkId), data);
		file.data = data;

	}

	public ChunkFile file;
	public int slot;

	public void select(int chunkId) {

		ChunkFile fileHandle = ChunkFile.registry.get(chunkId);
		file = null;

		if (fileHandle != null)
		{
			file = fileHandle.open();
		}

	}

}
