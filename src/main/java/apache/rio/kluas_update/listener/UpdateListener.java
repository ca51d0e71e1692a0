package apache.rio.kluas_update.listener;

/**
 * Download progress and result of AppHttpReq.doDownload.
 */
public interface UpdateListener {
    void onGoMain();

    void inProgress(int progress);

    void onSuccess(String filePath);

    void onFailed(String errorInfo);
}
