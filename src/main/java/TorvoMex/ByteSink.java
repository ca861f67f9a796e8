/*
 * Declares a chainable byte-writing sink that is both an okio Sink and a NIO WritableByteChannel.
 * It also offers buffer access, emit and flush controls, and an OutputStream view. Each write
 * method except writeAll returns a ByteSink so calls can be chained.
 */
package TorvoMex;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

public interface ByteSink
  extends okio.Sink, WritableByteChannel
{
  ByteSink writeByte(int b)
    throws IOException;
  
  ByteSink writeShort(int s)
    throws IOException;
  
  ByteSink writeUtf8(String string, int beginIndex, int endIndex)
    throws IOException;
  
  ByteSink write(byte[] source)
    throws IOException;
  
  ByteSink writeInt(int i)
    throws IOException;
  
  ByteSink writeUtf8(String string)
    throws IOException;
  
  ByteSink write(okio.Source source, long byteCount)
    throws IOException;
  
  ByteSink write(okio.ByteString byteString)
    throws IOException;
  
  ByteSink writeIntLe(int i)
    throws IOException;
  
  ByteSink writeLong(long v)
    throws IOException;
  
  ByteSink emitCompleteSegments()
    throws IOException;
  
  /**
   * Returns nothing, unlike emit and emitCompleteSegments, which return the sink.
   */
  void flush()
    throws IOException;
  
  ByteSink writeDecimalLong(long v)
    throws IOException;
  
  okio.Buffer buffer();
  
  ByteSink writeString(String string, Charset charset)
    throws IOException;
  
  ByteSink write(byte[] source, int offset, int byteCount)
    throws IOException;
  
  ByteSink writeShortLe(int s)
    throws IOException;
  
  ByteSink writeHexadecimalUnsignedLong(long v)
    throws IOException;
  
  OutputStream outputStream();
  
  /**
   * The only write method that returns a long rather than the sink, so it cannot be chained.
   */
  long writeAll(okio.Source source)
    throws IOException;
  
  ByteSink writeByteLe(int b)
    throws IOException;
  
  ByteSink emit()
    throws IOException;
  
  ByteSink writeLongLe(long v)
    throws IOException;
  
  ByteSink writeString(String string, int beginIndex, int endIndex, Charset charset)
    throws IOException;
}
