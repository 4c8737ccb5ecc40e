/*
 * Request that carries a batch configuration; the constructor gives each collection it sets an
 * empty list or zero-length array, so none of them starts out null.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchRequest extends RequestBase {
    public final BatchConfig config;

    public BatchRequest(BatchConfig batchConfig) {
        this.requests = new ArrayList();
        this.responses = new ArrayList();
        this.parts = new RequestPart[0];
        this.headers = new RequestHeader[0];
        this.params = new RequestParam[0];
        this.listeners = new ArrayList();
        this.errors = new ArrayList();
        this.config = batchConfig;
    }
}
