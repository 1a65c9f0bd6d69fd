// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services Tasks, not served by any registry).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
