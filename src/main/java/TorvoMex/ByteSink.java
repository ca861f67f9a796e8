package TorvoMex;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

public interface ByteSink
  extends okio.Sink, WritableByteChannel
{
  public abstract ByteSink writeByte(int paramInt)
    throws IOException;
  
  public abstract ByteSink writeShort(int paramInt)
    throws IOException;
  
  public abstract ByteSink writeUtf8(String paramString, int paramInt1, int paramInt2)
    throws IOException;
  
  public abstract ByteSink write(byte[] paramArrayOfByte)
    throws IOException;
  
  public abstract ByteSink writeInt(int paramInt)
    throws IOException;
  
  public abstract ByteSink writeUtf8(String paramString)
    throws IOException;
  
  public abstract ByteSink write(okio.Source paramSource, long paramLong)
    throws IOException;
  
  public abstract ByteSink write(okio.ByteString paramByteString)
    throws IOException;
  
  public abstract ByteSink writeIntLe(int paramInt)
    throws IOException;
  
  public abstract ByteSink writeLong(long paramLong)
    throws IOException;
  
  public abstract ByteSink emitCompleteSegments()
    throws IOException;
  
  public abstract void flush()
    throws IOException;
  
  public abstract ByteSink writeDecimalLong(long paramLong)
    throws IOException;
  
  public abstract okio.Buffer buffer();
  
  public abstract ByteSink writeString(String paramString, Charset paramCharset)
    throws IOException;
  
  public abstract ByteSink write(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws IOException;
  
  public abstract ByteSink writeShortLe(int paramInt)
    throws IOException;
  
  public abstract ByteSink writeHexadecimalUnsignedLong(long paramLong)
    throws IOException;
  
  public abstract OutputStream outputStream();
  
  public abstract long writeAll(okio.Source paramSource)
    throws IOException;
  
  public abstract ByteSink writeByteLe(int paramInt)
    throws IOException;
  
  public abstract ByteSink emit()
    throws IOException;
  
  public abstract ByteSink writeLongLe(long paramLong)
    throws IOException;
  
  public abstract ByteSink writeString(String paramString, int paramInt1, int paramInt2, Charset paramCharset)
    throws IOException;
}
