package app.asset;

/**
 * Listener for asynchronous loading of assets.
 */
public interface AssetLoadListener {

    /**
     * Called with a result delivered through the loader's executor.
     */
    void onResult(int assetIndex, Object result);

    /**
     * Called when an asset cannot be opened because it is stored compressed.
     */
    void onCompressedAssetError();
}
