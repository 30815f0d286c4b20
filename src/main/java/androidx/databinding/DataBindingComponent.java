package androidx.databinding;

/** Normally generated: one getter per instance binding adapter class; this app's adapters are all static. */
public interface DataBindingComponent {
}
