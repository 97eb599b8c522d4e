/*
 * Value type holding a request or a response; each constructor sets one field and leaves the other
 * null, and equality and hashing cover both.
 */
package unnamed;

/**
 * Result of a read, holding either the request or the response.
 */
public final class ReadResult {
    public final ReadRequest request;
    public final ReadResponse response;
    
    public ReadResult(ReadRequest request) {
        this.request = request;
        this.response = null;
    }
    
    public ReadResult(ReadResponse response) {
        this.request = null;
        this.response = response;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadResult)) {
            return false;
        } else {
            ReadResult result = (ReadResult) other;
            // Results are equal only when both requests and both responses match, with null
            // matching null.
            if (!Objects2.areEqual(this.request, result.request)) {
                return false;
            } else {
                return Objects2.areEqual(this.response, result.response);
            }
        }
    }
    
    @Override
    public final int hashCode() {
        ReadRequest request = this.request;
        // A null field hashes as 0, so the hash is 31 times the request hash plus the response
        // hash.
        int hash = (request == null ? 0 : request.hashCode()) * 31;
        ReadResponse response = this.response;
        return hash + (response == null ? 0 : response.hashCode());
    }
    
    @Override
    public final String toString() {
        return "ReadResult(request=" + this.request + ", response=" + this.response + ")";
    }
}
