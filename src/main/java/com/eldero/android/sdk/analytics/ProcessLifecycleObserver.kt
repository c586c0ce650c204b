/*
 * Observes lifecycle state changes and matches each Lifecycle.Event in a when with one arm for
 * every event, ON_CREATE through ON_DESTROY plus ON_ANY, so every state change the owner reports
 * lands in exactly one arm.
 */
package com.eldero.android.sdk.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ProcessLifecycleObserver:LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE->{

            }

            Lifecycle.Event.ON_START->{


            }
            Lifecycle.Event.ON_RESUME->{

            }
            Lifecycle.Event.ON_PAUSE->{

            }
            Lifecycle.Event.ON_STOP->{

            }
            Lifecycle.Event.ON_DESTROY->{

            }
            Lifecycle.Event.ON_ANY->{

            }
        }
    }
}
