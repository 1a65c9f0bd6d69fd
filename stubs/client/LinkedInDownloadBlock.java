// Stand-in (not served by any registry) for the Google Mobile Ads SDK's merged SafeParcelable
// Creator under the package part of the code names; see ads.client.LinkedInDownloadBlock.
package client;

public class LinkedInDownloadBlock extends ads.client.LinkedInDownloadBlock {
    public LinkedInDownloadBlock(int kind) {
        super(kind);
    }
}
