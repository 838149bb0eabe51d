/*
 * Streams a stored audio file to a RecordSession in fixed-size chunks, acting as an audio source.
 * attach stores the session and calls start, and run does the work. run calls prepare to size the
 * buffer and check the file, sends "rec_ready", then reads chunks and passes each to onAudioData
 * with a 5 ms pause. Reading stops at end of file or once requestStop sets the flag. Failures are
 * logged and reported to the session as a NetworkException with code 20006, and releaseRecord runs
 * after either outcome.
 */
package audio;

import app.speech.RecordSession;
import errors.NetworkException;
import logging.AppLogger;
import java.io.File;
import java.io.FileInputStream;

public final class FileStreamer extends AudioSource {
	public final String filePath;
	public final int sampleRate;
	public int bufferSize = 0;
	
	public boolean stopped = false;
	public RecordSession session = null;
	
	public FileStreamer(int sampleRate, int channels, int bytePerSample, String filePath) {
		super(sampleRate, channels, bytePerSample);
		this.sampleRate = sampleRate;
		this.filePath = filePath;
	}

	@Override
	public final void prepare(int i, int i2) throws NetworkException {
		// bytes for 100 ms of 16-bit audio, at most 2560
		this.bufferSize = Math.min(i * 100 / 1000 * 16 / 8, 2560);
		// A missing file fails here before any read, so run skips streaming and reports the error
		// instead.
		if (filePath == null || !new File(filePath).exists()) {
			throw new NetworkException(20006);
		}
	}

	@Override
	public final void attach(RecordSession record) {
		this.session = record;
		setPriority(Thread.MAX_PRIORITY);
		start();
	}
	
	@Override
	public final void requestStop(boolean flag) {
		// Only sets the flag, and the loop checks it before each read, so the chunk already being
		// handled still completes.
		this.stopped = true;
	}

	/**
	 * Stops the session only if the file still exists and the session's source is a FileStreamer.
	 * Clearing the reference makes later calls, such as the one from finalize, skip the session.
	 */
	public final void releaseRecord() {
		if (filePath != null && new File(filePath).exists()) {
			if(session != null) {
				/* if the session's source is a file streamer,
				 * then also stop the session */
				if (this.session.source != null && (this.session.source instanceof FileStreamer)) {
					this.session.stop(true);
				}
				this.session = null;
			}
		}
		AppLogger.log("release record over");
	}

	@Override
	public final void finalize() throws Throwable {
		releaseRecord();
		super.finalize();
	}

	@Override
	public final void run() {
		try {
			prepare(sampleRate, 0);
			if(this.session != null) {
				this.session.listener.onEvent("rec_ready");
			}
			FileInputStream inputStream = new FileInputStream(new File(filePath));
			// The last chunk may be shorter than the buffer, so the read count is passed along
			// with the array.
			byte[] buffer = new byte[bufferSize];
			while(!stopped) {
				int bytesRead = inputStream.read(buffer);
				if(bytesRead < 0) {
					stopped = true;
					break;
				}
				if(session != null) {
					session.onAudioData(bytesRead, buffer);
				}
				Thread.sleep(5);
			}
			inputStream.close();
		} catch(Exception e) {
			AppLogger.logCurrentError();
			if(session != null) {
				session.onError(new NetworkException(20006));
			}
		}
		// Reached both after normal completion and after an error has been reported.
		releaseRecord();
	}
}
