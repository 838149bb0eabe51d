package output;

/** Marks a receiver of what an extractor finds (tracks, seek map); it adds no methods. */
public interface ExtractorOutput {
}
