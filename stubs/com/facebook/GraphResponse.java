// Stand-in for the Facebook SDK (see FacebookSdk): the answer of a Graph request (the app reads none of its members).
package com.facebook;

public class GraphResponse {
}
