// Stand-in for the runtime: a gradient background (drawn by the renderer; none here).
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
}
