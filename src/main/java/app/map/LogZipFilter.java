/*
 * A log pipeline step whose behaviour is fixed by the constructor used. In mode 0 it puts a header
 * made of a timestamp and a random UUID in front of the bytes. In mode 1 it compresses the bytes
 * into a one-entry zip archive named "log". d applies the transformation chosen by mode.
 */
package app.map;

import androidx.appcompat.app.LogChainStep;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LogZipFilter extends LogChainStep {
    public final int mode;

    public LogZipFilter(LogChainStep next) {
        super(next);
        this.mode = 0;
    }

    /**
     * The no-argument constructor selects mode 1, the zip mode.
     */
    public LogZipFilter() {
        super();
        this.mode = 1;
        this.b = null;
    }

    @Override
    public final byte[] d(byte[] data) {
        switch (this.mode) {
            case 0: {
                StringBuffer buf = new StringBuffer();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
                buf.append(sdf.format(new Date()));
                buf.append(" ");
                buf.append(UUID.randomUUID().toString());
                buf.append(" ");
                // A correct header is 53 characters long: 15 for "yyyyMMdd HHmmss", a space, a
                // 36-character UUID string and a final space. Any other length yields an empty
                // array instead of the data.
                if (buf.length() != 53) {
                    return new byte[0];
                }
                byte[] header = StringUtil.toBytes(buf.toString());
                // In mode 0, data must not be null. The output is the header bytes followed by the
                // unchanged data.
                byte[] combined = new byte[header.length + data.length];
                System.arraycopy(header, 0, combined, 0, header.length);
                System.arraycopy(data, 0, combined, header.length, data.length);
                return combined;
            }
            default: {
                String[] names = StringUtil.names;
                byte[] zipped = null;
                // Null or empty input, and any failure while zipping, make this mode return null.
                if (data != null && data.length != 0) {
                    ByteArrayOutputStream byteOut = null;
                    ZipOutputStream zipOut = null;
                    try {
                        byteOut = new ByteArrayOutputStream();
                        zipOut = new ZipOutputStream(byteOut);
                        ZipEntry entry = new ZipEntry("log");
                        zipOut.putNextEntry(entry);
                        zipOut.write(data);
                        zipOut.closeEntry();
                        // finish writes the archive's closing structures, so the bytes taken next
                        // form a complete zip.
                        zipOut.finish();
                        zipped = byteOut.toByteArray();
                    } catch (Throwable t) {
                        Logger.error("ut", "zp", t);
                    } finally {
                        // Each stream is closed in its own try block, so a failure closing the zip
                        // stream still lets the byte stream be closed.
                        if (zipOut != null) {
                            try {
                                zipOut.close();
                            } catch (Throwable t) {
                                Logger.error("ut", "zp1", t);
                            }
                        }
                        if (byteOut != null) {
                            try {
                                byteOut.close();
                            } catch (Throwable t) {
                                Logger.error("ut", "zp2", t);
                            }
                        }
                    }
                }
                return zipped;
            }
        }
    }
}
