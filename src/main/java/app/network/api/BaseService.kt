package app.network.api

/**
 * Empty base type; RetrofitClient extends it.
 */
abstract class BaseService
{

}
