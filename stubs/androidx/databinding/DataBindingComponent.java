// Stand-in for the data-binding compiler's generated DataBindingComponent (normally generated inside
// each app, so no served artifact has it): an empty interface, as generated when the app declares
// no binding adapters that need a component.
package androidx.databinding;

public interface DataBindingComponent {
}
