/*
 * Keeps a fixed circular byte buffer that readInto fills from a ByteSource, advancing pos with a
 * mask. The mask equals a modulo only when size is a power of two.
 */
package app.reflect;

public class OutWindow {
   public byte[] buffer = null;
   public int pos = 0;
   public int size;
   public int totalBytes = 0;
   public int windowMask;

   public OutWindow(int size) {
      this.size = size;
      this.windowMask = size - 1;
      this.buffer = new byte[size];
   }

   public int readInto(ByteSource source, int length) {
      // totalBytes never passes size; for example, size 16, total 10 and a request for 8 give 6.
      int remaining = this.size - this.totalBytes;
      if(remaining < length) {
         length = remaining;
      }

      if(source.available() < length) {
         length = source.available();
      }

      // The buffer is circular: a read past its end wraps around to the start.
      int read;
      if(length > this.size - this.pos) {
         read = source.read(this.buffer, this.pos, this.size - this.pos);
         // The wrapped part is read only if the tail was filled completely.
         if(read == this.size - this.pos) {
            read += source.read(this.buffer, 0, length - (this.size - this.pos));
         }
      } else {
         read = source.read(this.buffer, this.pos, length);
      }

      this.pos = this.windowMask & read + this.pos;
      this.totalBytes += read;
      return read;
   }
}
