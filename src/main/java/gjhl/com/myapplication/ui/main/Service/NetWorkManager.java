/*
 * Declares a public class with no fields, constructors or methods.
 */
package gjhl.com.myapplication.ui.main.Service;

public class NetWorkManager {
}
