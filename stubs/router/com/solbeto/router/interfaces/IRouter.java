// Stand-in for the router library (not served): marks a module that routes reach.
package com.solbeto.router.interfaces;

public interface IRouter {
}
