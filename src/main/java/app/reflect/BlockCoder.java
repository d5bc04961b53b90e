/*
 * Writes and reads one coded block: a flags byte, the props bytes, then a body handled by
 * readCount, decodeBody and encodeBody against a ProbModel taken from the shared CoderState. On
 * decode, the state picks the model. While timing is on, counts below the limit use the saved
 * model, and a passed deadline turns timing off. Otherwise a block whose mode bit differs from the
 * state's mode makes the state keep the current model and switch to a copy. Failures are rethrown
 * as DecodeException, and consumed records how many stream bytes the block spanned.
 */
package app.reflect;

import util.TextUtils;

public class BlockCoder extends Coder {
   /**
    * Replaced on decode by the 8 bytes that follow the flags byte; encode writes whatever array is
    * held here.
    */
   public byte[] props = DebugFlags.defaultProps;

   public BlockCoder() {
      this.flags = 64;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(Format2.format("", 267, 14, 0));
      builder.append(Format2.format("", 281, 6, 41) + this.count + "");
      // Bit 2 of flags is the block's mode; for example, flags 68 (64 | 4) shows 1.
      builder.append(Format2.format("", 287, 12, 68) + ((this.flags & 4) >> 2) + "");
      this.appendProps(builder);
      return builder.toString();
   }

   @Override
   public void decode(DataStream stream, CoderState state) {
      int start = stream.position;
      // Masking keeps the flags in 0..255 rather than a sign-extended negative int.
      this.flags = stream.readByte() & 0xff;
      this.props = stream.readBytes(8);

      try {
         state.prepare();
      } catch (Exception e) {
         String message = TextUtils.appendMessage(new StringBuilder(), Format2.format("", 239, 28, 109), e);
         throw new DecodeException(null, 0, message);
      }

      ProbModel probs = state.probs;
      int bits = stream.bitCount();

      try {
         this.count = this.readCount(stream, start, probs);
         if(state.timing) {
            if(System.currentTimeMillis() >= state.deadline) {
               if(!state.timing) {
                  String message = Format2.format("", 227, 38, 109);
                  throw new DecodeException(null, 0, message);
               }

               // The deadline has passed, so timing ends and the saved model is dropped; later
               // blocks then take the mode-comparison branch instead.
               state.timing = false;
               state.deadline = 0L;
               state.limit = -1L;
               state.savedProbs = null;
               state.log.warn(Format2.format("", 265, 13, 113));
            } else if(this.count < state.limit) {
               // While timing, blocks whose count is under the limit decode with the model saved
               // at the last mode switch.
               probs = state.savedProbs;
            }
         } else if((this.flags & 4) >> 2 != state.mode) {
            // The block uses the other mode: keep the current model and switch to a copy.
            state.altProbs = ProbModel.copy(state.altProbs);
            state.probs = ProbModel.copy(state.savedProbs = state.probs);
            // The state records the count of the block that caused the switch together with the
            // new mode bit.
            state.switchMode(this.count, (this.flags & 4) >> 2);
            probs = state.probs;
         }

         this.decodeBody(stream, start, bits, probs);
      } catch (Exception e) {
         // Any failure while reading the count or the body is rewrapped with its original cause,
         // code and message kept.
         String message = DecodeException.messageOf(e);
         int code = DecodeException.codeOf(e);
         throw new DecodeException(e, code, message);
      }

      this.consumed = stream.position - start;
   }

   @Override
   public int getId() {
      return 2;
   }

   @Override
   public void encode(DataStream stream, CoderState state) {
      int start = stream.position;
      // Bit 2 is cleared and then set from the state's mode; for example, flags 68 with mode 0 is
      // written as 64.
      stream.writeByte((byte)(this.flags = this.flags & ~4 | state.mode << 2));
      stream.write(this.props);

      try {
         state.prepare();
      } catch (Exception e) {
         String message = TextUtils.appendMessage(new StringBuilder(), Format2.format("", 239, 28, 109), e);
         throw new DecodeException(null, 0, message);
      }

      // Encoding works from altProbs, while decoding starts from probs.
      ProbModel probs = state.altProbs;
      byte[] data = this.toBytes();
      int length = data.length;

      try {
         this.encodeBody(stream, start, data, probs);
      } catch (Exception e) {
         String message = DecodeException.messageOf(e);
         int code = DecodeException.codeOf(e);
         throw new DecodeException(e, code, message);
      }

      this.consumed = stream.position - start;
   }
}
