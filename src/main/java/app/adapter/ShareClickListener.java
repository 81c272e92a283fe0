package app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareClickListener implements android.view.View.OnClickListener {
    final AudioAdapter adapter;
    final int position;

    ShareClickListener(AudioAdapter audioAdapter, int i) {
        this.adapter = audioAdapter;
        this.position = i;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this.adapter.context, "mobi.almenex.photocallerscreen.tool.provider", new File(this.adapter.audioFiles.get(this.position).getPath())) : Uri.fromFile(new File(this.adapter.audioFiles.get(this.position).getPath()));
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Flag 1 grants the receiving app read access to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share"));
    }
}
