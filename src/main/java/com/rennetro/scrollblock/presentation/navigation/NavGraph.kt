/*
 * Sets up the app's navigation host and picks the start screen based on whether the accessibility
 * service was enabled at first composition. The home screen gets today's usage list from the view
 * model, along with its app state and event handler. The welcome and permission screens navigate
 * by route name and remove themselves from the back stack.
 */
package com.rennetro.scrollblock.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.rennetro.scrollblock.presentation.home.HomeScreen
import com.rennetro.scrollblock.presentation.onboarding.PermissionScreen
import com.rennetro.scrollblock.presentation.onboarding.WelcomeScreen
import com.rennetro.scrollblock.presentation.viewmodels.MainViewModel
import com.rennetro.scrollblock.utils.isAccessibilityServiceEnabled

@Composable
fun NavGraph(
    viewModel: MainViewModel
) {
    val context = LocalContext.current
    val navController = rememberNavController()

    // Until the flow emits, the home screen receives an empty list.
    val todayAppUsage by viewModel.todayAppUsageList.collectAsState(initial = listOf())

    // The check runs only once, when first remembered, so enabling the service later does not
    // change the start destination.
    val isServiceEnabled = remember {
        mutableStateOf(context.isAccessibilityServiceEnabled())
    }

    NavHost(
        navController = navController,
        startDestination = if (isServiceEnabled.value) Screen.HomeScreen.name else Screen.WelcomeScreen.name
    ) {
        composable(Screen.HomeScreen.name) {
            HomeScreen(
                usageList = todayAppUsage,
                appState = viewModel.appState,
                navigateToScreen = {
                    navController.navigate(it)
                },
                onEvent = viewModel::onEvent
            )
        }

        composable(Screen.WelcomeScreen.name) {
            WelcomeScreen {
                navController.navigate(it) {
                    // Because the pop is inclusive, pressing back from the next screen will not
                    // return to the welcome screen.
                    popUpTo(Screen.WelcomeScreen.name) { inclusive = true }
                }
            }
        }

        composable(Screen.PermissionScreen.name) {
            PermissionScreen {
                navController.navigate(it) {
                    popUpTo(Screen.PermissionScreen.name) { inclusive = true }
                }
            }
        }
    }

}
