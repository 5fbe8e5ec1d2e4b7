/*
 * Handles the result of a refresh request for GameFragment's list. On error it ends the refresh
 * animation as failed. On success it ends it as successful, then hands the response text, binding
 * and code 7 to a DispatchTask run on the supplied executor rather than in this callback. Its
 * decrypt helper uses the same hex and rolling-XOR scheme as GameListLoader's but with other
 * constants, so text encoded for one class does not decode with the other.
 */
package com.app.home.fragment;

import com.app.video.DispatchTask;
import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.utils.TaskBase;

import java.util.concurrent.ExecutorService;

public final class GameRefreshCallback extends TaskBase {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public final ExecutorService executor;

    public GameRefreshCallback(GameFragment fragment, FragmentMovieBinding binding, ExecutorService executor) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.executor = executor;
    }

    @Override
    public final void onError(Exception exception) {
        binding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        FragmentMovieBinding binding = this.binding;
        // Refresh is marked finished before the response is dispatched, so the indicator stops
        // however DispatchTask handles the text.
        binding.srl.finishRefresh(true);

        DispatchTask dispatchTask = new DispatchTask(
                this, response, binding, 7);
        executor.execute(dispatchTask);
    }

    // Decodes a hex string with a rolling XOR.
    public static String decrypt(String encryptedData) {
        try {
            int length = encryptedData.length() / 2;
            char[] chars = encryptedData.toCharArray();
            byte[] bytes = new byte[length];
            String alphabet = "0123456789abcdef";
            for (int i = 0; i < length; i++) {
                int highIndex = alphabet.indexOf(chars[2 * i]);
                int lowIndex = alphabet.indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) ((highIndex << 4) | lowIndex);
            }
            // The first byte is XORed with 0x78 and each later byte chains with 0x4C. Example:
            // input 0x10, 0x00 gives 0x68, then 0x68^0x00^0x4C = 0x24.
            byte keyByte = (byte) (bytes[0] ^ 0x78);
            bytes[0] = keyByte;
            for (int i = 1; i < length; i++) {
                keyByte = (byte) (keyByte ^ bytes[i] ^ 0x4C);
                bytes[i] = keyByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
